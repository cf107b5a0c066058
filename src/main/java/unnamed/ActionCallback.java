package unnamed;

/** A hook that a screen view gives its activity: run when the screen becomes active. */
public interface ActionCallback {

	void onAction();

}
