/*
 * Stand-in for the laser file bean (outside code no registry serves): a file sent to the file service.
 */
package com.yqbsoft.laser.service.suppercore.file;

public class FileBean {
	private byte[] bytes;

	private String fileType;

	private String originalFilename;

	public byte[] getBytes() {
		return bytes;
	}

	public void setBytes(byte[] bytes) {
		this.bytes = bytes;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getOriginalFilename() {
		return originalFilename;
	}

	public void setOriginalFilename(String originalFilename) {
		this.originalFilename = originalFilename;
	}
}
