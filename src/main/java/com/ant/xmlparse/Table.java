package com.ant.xmlparse;

import java.util.ArrayList;
import java.util.List;

/**
 * Table description holding its columns plus flags for history and detail tables.
 */
public class Table {
	private String name;
	private String javaName;
	private String nameZh;
	/**
	 * The "Has" flags and the plain flags are kept separately and never linked here; setting one
	 * does not change the other.
	 */
	private boolean boolHasHisTableFlg;
	private boolean boolHisTableFlg;
	private boolean boolHasDetailTableFlg;
	private boolean boolDetailTableFlg;
	private String subSystem;
	private List cols;

	public Table() {
		// Starts with an empty list so addColumn works without calling setCols first.
		cols = new ArrayList();
	}

	public void addColumn(Column col) {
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
		// Replaces the whole list; a null here makes later addColumn calls throw.
		this.cols = cols;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the nameZh
	 */
	public String getNameZh() {
		return nameZh;
	}

	/**
	 * @param nameZh
	 *            the nameZh to set
	 */
	public void setNameZh(String nameZh) {
		this.nameZh = nameZh;
	}

	/**
	 * @return the subSystem
	 */
	public String getSubSystem() {
		return subSystem;
	}

	/**
	 * @param subSystem
	 *            the subSystem to set
	 */
	public void setSubSystem(String subSystem) {
		this.subSystem = subSystem;
	}

	/**
	 * @return the javaName
	 */
	public String getJavaName() {
		return javaName;
	}

	/**
	 * @param javaName
	 *            the javaName to set
	 */
	public void setJavaName(String javaName) {
		this.javaName = javaName;
	}

	public boolean isBoolHasHisTableFlg() {
		return boolHasHisTableFlg;
	}

	public void setBoolHasHisTableFlg(boolean boolHasHisTableFlg) {
		this.boolHasHisTableFlg = boolHasHisTableFlg;
	}

	public boolean isBoolHisTableFlg() {
		return boolHisTableFlg;
	}

	public void setBoolHisTableFlg(boolean boolHisTableFlg) {
		this.boolHisTableFlg = boolHisTableFlg;
	}

	public boolean isBoolHasDetailTableFlg() {
		return boolHasDetailTableFlg;
	}

	public void setBoolHasDetailTableFlg(boolean boolHasDetailTableFlg) {
		this.boolHasDetailTableFlg = boolHasDetailTableFlg;
	}

	public boolean isBoolDetailTableFlg() {
		return boolDetailTableFlg;
	}

	public void setBoolDetailTableFlg(boolean boolDetailTableFlg) {
		this.boolDetailTableFlg = boolDetailTableFlg;
	}
}
