package com.ant.xmlparse;

import java.util.ArrayList;
import java.util.List;

/**
 * Named group of column names, starting empty.
 */
public class Vm {
	private String vmName;
	private List cols;
	public Vm(String vmName){
		cols = new ArrayList();
		this.vmName=vmName;
	}
	public void addCol(String col){
		cols.add(col);
	}
	/**
	 * @return the cols
	 */
	public List getCols() {
		return cols;
	}

	/**
	 * @param cols
	 *            the cols to set
	 */
	public void setCols(List cols) {
		// Passing null makes later addCol calls throw.
		this.cols = cols;
	}
	/**
	 * @return the vmName
	 */
	public String getVmName() {
		return vmName;
	}
	/**
	 * @param vmName the vmName to set
	 */
	public void setVmName(String vmName) {
		this.vmName = vmName;
	}
}
