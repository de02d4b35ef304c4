/*
 * Carries an employee's code and name as two plain strings with direct accessors and no
 * validation.
 */
package cn.com.qj.bff.domain.org;

/** 描述：员工返回 */
public class OrgEmployeeReDomain {

	private String employeeCode;
	private String employeeName;

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
}
