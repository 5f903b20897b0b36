/*
 * Base for the plugin tests: run feeds console lines to a stub server, built on first use in the
 * temp folder, and returns what they printed.
 */
package torviza;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.io.TempDir;

abstract class ServerTest {
	/**
	 * Prefixes of the result line that PluginManager.callEvent prints.
	 */
	static final String HURT = "EntityDamageEvent: ", HIT = "EntityDamageByEntityEvent: ";
	@TempDir
	File folder;
	Server server;

	String run(String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			if (server == null) {
				server = new Server(folder);
				server.load(new File("target/classes"));
			}
			for (String line : lines) {
				server.console(line);
			}
		} finally {
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	static void expect(String output, String... texts) {
		int at = 0;
		for (String text : texts) {
			// Each search starts after the last match, so the fragments must occur in the given
			// order.
			at = output.indexOf(text, at);
			assertTrue(at >= 0, text + " missing from:\n" + output);
			at += text.length();
		}
	}
}
