package unnamed;

/** Told the cart's new prices after its receiver changed. */
public interface OrderCartCallback {

	void onCartLoaded(String reply);

}
