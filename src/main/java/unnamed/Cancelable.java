package unnamed;

/** A page's hook that stops its background work. */
public interface Cancelable {

	void cancelTasks();

}
