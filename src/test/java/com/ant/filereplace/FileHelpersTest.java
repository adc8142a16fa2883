/*
 * Exercises filesystem helpers inside a JUnit TemporaryFolder. It covers FlieOperater creating and
 * deleting files and removing folders, FileWriter.writeAll with a named charset, and DirUtil
 * creating folders. Each test builds its own paths under the temporary root, which JUnit removes
 * afterwards.
 */
package com.ant.filereplace;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yh.util.DirUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileHelpersTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void createFileMakesEachBackslashLevelAndWriteAllUsesTheCharset() throws Exception {
		// The root is joined with "/" but the deeper levels with backslashes. The check on the
		// middle level shows that createFile makes every backslash-delimited level, not just the
		// last one.
		String dir = tmp.getRoot() + "/d" + "\\a\\b";
		FlieOperater.createFile(dir, "f.txt");
		File f = new File(dir + "\\" + "f.txt");
		assertTrue(new File(tmp.getRoot() + "/d" + "\\a").isDirectory());
		assertTrue(f.isFile());

		// Comparing raw bytes with the GBK encoding of the same text proves that the charset
		// argument decides the file's bytes.
		FileWriter.writeAll("用户", f.getPath(), "GBK");
		assertArrayEquals("用户".getBytes("GBK"), Files.readAllBytes(f.toPath()));

		FlieOperater.deleteFile(dir, "f.txt");
		assertFalse(f.exists());
	}

	@Test
	public void deleteDirRemovesOnlyAnEmptyDirectory() throws Exception {
		File full = tmp.newFolder("full");
		new File(full, "x").createNewFile();
		File empty = tmp.newFolder("empty");
		// The folder holding x must survive and the empty one must go.
		FlieOperater.deleteDir(full.getPath());
		FlieOperater.deleteDir(empty.getPath());
		assertTrue(full.exists());
		assertFalse(empty.exists());
	}

	@Test
	public void dirUtilCreatesEachBackslashLevel() {
		String dir = tmp.getRoot() + "/o" + "\\service\\com";
		DirUtil.createDir(dir);
		assertTrue(new File(tmp.getRoot() + "/o" + "\\service").isDirectory());
		assertTrue(new File(dir).isDirectory());
	}
}
