package unnamed;

/** Told the new value each time a quantity control changes. */
public interface PriceListener {

	void onQuantityChange(int count);

}
