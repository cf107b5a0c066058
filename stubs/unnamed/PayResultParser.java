// Stand-in for the Alipay client's result verifier: a result whose sign={...} part differs from the
// key is bad (1); otherwise 0.
package unnamed;

public class PayResultParser {

	private String result;

	public PayResultParser(String result) {
		this.result = result;
	}

	/** 1 when the result is signed with another key than the order's. */
	public int checkSign(String key) {
		int at = result.indexOf("sign={");
		return at >= 0 && !result.startsWith("sign={" + key + "}", at) ? 1 : 0;
	}

}
