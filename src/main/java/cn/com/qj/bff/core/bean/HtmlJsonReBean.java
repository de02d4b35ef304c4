/*
 * Holds the result of a call: a status that starts as success, an error code, a message and a data
 * payload. The two-string constructor switches the status to error. isSuccess compares the status
 * with the literal success, so it follows any later setSysRecode.
 */
package cn.com.qj.bff.core.bean;

/**
 * 描述：接口返回结果（sysRecode 为 success 时成功，带错误码构造时为 error）
 */
public class HtmlJsonReBean {
	public static final String ERRORCODE = "error";

	private String sysRecode = "success";

	private String errorCode;

	private String msg;

	private Object dataObj;

	public HtmlJsonReBean() {
	}

	/**
	 * Success result carrying data. errorCode and msg stay null.
	 */
	public HtmlJsonReBean(Object dataObj) {
		this.dataObj = dataObj;
	}

	public HtmlJsonReBean(String errorCode, String msg) {
		this.sysRecode = ERRORCODE;
		this.errorCode = errorCode;
		this.msg = msg;
	}

	/**
	 * Any status other than the exact text success counts as failure, including null and any value
	 * set through setSysRecode.
	 */
	public boolean isSuccess() {
		return "success".equals(sysRecode);
	}

	public String getSysRecode() {
		return sysRecode;
	}

	public void setSysRecode(String sysRecode) {
		this.sysRecode = sysRecode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getDataObj() {
		return dataObj;
	}

	public void setDataObj(Object dataObj) {
		this.dataObj = dataObj;
	}
}
