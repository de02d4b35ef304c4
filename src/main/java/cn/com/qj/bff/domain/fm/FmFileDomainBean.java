/*
 * Holds a file record's id, code, type, sort, tenant and root path as plain fields with direct
 * accessors and no validation. FmFileReDomainBean extends it with further fields.
 */
package cn.com.qj.bff.domain.fm;

/** 描述：文件 */
public class FmFileDomainBean {

	private Integer fileId;
	private String fileCode;
	private String fileType;
	private String fileSort;
	private String tenantCode;
	/**
	 * The root path is stored exactly as given, and nothing here joins, trims or normalizes it.
	 */
	private String rootPath;

	public Integer getFileId() {
		return fileId;
	}

	public void setFileId(Integer fileId) {
		this.fileId = fileId;
	}

	public String getFileCode() {
		return fileCode;
	}

	public void setFileCode(String fileCode) {
		this.fileCode = fileCode;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileSort() {
		return fileSort;
	}

	public void setFileSort(String fileSort) {
		this.fileSort = fileSort;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getRootPath() {
		return rootPath;
	}

	public void setRootPath(String rootPath) {
		this.rootPath = rootPath;
	}
}
