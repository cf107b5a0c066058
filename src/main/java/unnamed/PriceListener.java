package unnamed;

/** Told the new quantity each time a quantity control steps. */
public interface PriceListener {

	void onQuantityChange(int quantity);

}
