package unnamed;

/** One picture of a commodity's image gallery. */
public class ImageEntry {

	public String url;

	public ImageEntry(String url) {
		this.url = url;
	}

}
