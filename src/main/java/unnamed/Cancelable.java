package unnamed;

/** A hook that a screen view gives its activity: stops its work when the screen goes away. */
public interface Cancelable {

	void cancelTasks();

}
