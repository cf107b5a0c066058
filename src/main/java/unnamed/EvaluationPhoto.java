package unnamed;

/** A photo of an evaluation: its key, whether it is a local file (local 1), upload progress and failure. */
public class EvaluationPhoto {

	/** The key of the photo's file path on the evaluation page; also the upload's field name. */
	public int key;
	/** 1: a local file to decode and send. */
	public int local;
	/** Upload progress, 0-100. */
	public int progress;
	/** 1: the upload failed. */
	public int failed;

	public EvaluationPhoto(int key, int local) {
		this.key = key;
		this.local = local;
	}

}
