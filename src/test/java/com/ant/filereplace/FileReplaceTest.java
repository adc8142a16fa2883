/*
 * Runs FileReplace end to end by setting its static rule file, input folder and output folder,
 * then checks the rewritten copy of one input file.
 */
package com.ant.filereplace;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileReplaceTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void appliesRulesInFileOrderAsRegexesWithCrlfEnds() throws Exception {
		File in = tmp.newFolder("in");
		new File(in, "sub").mkdir();
		String rules = new File(tmp.getRoot(), "replace.txt").getPath();
		// Rules apply in file order. "xaay" becomes "xby", then "xc.y", then "c.y", and "ab"
		// becomes "bb", then "c.c.". The blank line is ignored, "x," deletes x, and every output
		// line ends with CRLF.
		FileWriter.writeAll("a+,b\n\nb,c.\nx,\n", rules, "UTF-8");
		FileWriter.writeAll("xaay\nab", new File(in, "t.txt").getPath(), "UTF-8");
		FileReplace.replaceFile = rules;
		FileReplace.inputDir = in.getPath();
		FileReplace.outputDir = tmp.newFolder("out").getPath();

		FileReplace.main(new String[0]);

		byte[] out = Files.readAllBytes(Paths.get(FileReplace.outputDir + "\\" + "t.txt"));
		assertEquals("c.y\r\nc.c.\r\n", new String(out, "UTF-8"));
	}
}
