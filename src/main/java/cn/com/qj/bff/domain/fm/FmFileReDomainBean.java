/*
 * Extends the file record with a name, owner, fileCtype string and URL, so one object carries both
 * sets of fields through the same accessors.
 */
package cn.com.qj.bff.domain.fm;

/** 描述：文件返回 */
public class FmFileReDomainBean extends FmFileDomainBean {

	private String fileName;
	private String fileOwner;
	private String fileCtype;
	/**
	 * The URL is plain text, and no format or reachability is checked.
	 */
	private String fileUrl;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileOwner() {
		return fileOwner;
	}

	public void setFileOwner(String fileOwner) {
		this.fileOwner = fileOwner;
	}

	public String getFileCtype() {
		return fileCtype;
	}

	public void setFileCtype(String fileCtype) {
		this.fileCtype = fileCtype;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
}
