package unnamed;

/** A photo of an evaluation: its key, whether it is a local file (b 1), upload progress and failure. */
public class EvaluationPhoto {

	/** The key of the photo's file path on the evaluation page; also the upload's field name. */
	public int a;
	/** 1: a local file to decode and send. */
	public int b;
	/** Upload progress, 0-100. */
	public int c;
	/** 1: the upload failed. */
	public int d;

	public EvaluationPhoto(int key, int local) {
		a = key;
		b = local;
	}

}
