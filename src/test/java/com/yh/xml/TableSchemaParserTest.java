/*
 * Parses the schema fixture into Table objects and checks names, subsystem, the history and detail
 * flags, and each column's Java type, size and key flags.
 */
package com.yh.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ant.xmlparse.Column;
import com.ant.xmlparse.Table;

import java.util.List;

import org.junit.Test;

public class TableSchemaParserTest {

	@Test
	public void parsesTablesColumnsAndFlags() throws Exception {
		List tables = TableSchemaParser.parseTables("src/test/resources/table-schema.xml");
		assertEquals(2, tables.size());
		Table info = (Table) tables.get(0);
		assertEquals("ABUserInfo", info.getJavaName());
		assertEquals("用户信息", info.getNameZh());
		assertEquals("ab", info.getSubSystem());
		assertTrue(info.isBoolHasHisTableFlg());
		assertFalse(info.isBoolHasDetailTableFlg());
		assertFalse(info.isBoolHisTableFlg());

		String[] types = { "Integer", "Long", "String", "BigDecimal", "Date" };
		// The Date column reports size 0.
		int[] sizes = { 8, 10, 50, 20, 0 };
		for (int i = 0; i < types.length; i++) {
			Column col = (Column) info.getCols().get(i);
			assertEquals(types[i], col.getType());
			assertEquals(sizes[i], col.getSize());
		}
		Column key = (Column) info.getCols().get(0);
		// The first column is both primary key and not null, while the third is not a key.
		assertTrue(key.isPkFlg() && key.isNotNull());
		assertFalse(((Column) info.getCols().get(2)).isPkFlg());

		Table his = (Table) tables.get(1);
		// The history table sits in subsystem cd, is both a history table and a detail table, and
		// has no history table of its own.
		assertEquals("cd", his.getSubSystem());
		assertTrue(his.isBoolHisTableFlg() && his.isBoolDetailTableFlg());
		assertFalse(his.isBoolHasHisTableFlg());
	}
}
