/*
 * Checks config.yml handling: the defaults written on first start, an edited value kept across a
 * restart, and features switched off in the file.
 */
package torviza;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// main writes its static feature values as defaults of absent keys: check the defaults first.
@TestMethodOrder(MethodOrderer.MethodName.class)
class ConfigTest extends ServerTest {
	/**
	 * Server.load gives each plugin the folder plugins/<name> under the server folder, and its
	 * config lives there.
	 */
	Path config() {
		return folder.toPath().resolve("plugins/BetterSurvival/config.yml");
	}

	@Test
	void firstStartWritesDefaultsAndRestartKeepsChanges() throws Exception {
		run();
		String yml = new String(Files.readAllBytes(config()), "UTF-8");
		expect(yml, "Spawnprotection: true", "PocketCrafting: true", "Grandpa: true", "WheatToBread: true", "tptotpa: true", "afk: true", "pvpblockaftertp: 5");
		Files.write(config(), yml.replace("pvpblockaftertp: 5", "pvpblockaftertp: 0").getBytes("UTF-8"));
		// Stopping runs onDisable, and clearing server makes the next run build a new server,
		// which reads the edited file.
		server.stop();
		server = null;
		expect(run("join alice", "join bob", "tick 200", "alice /tp bob", "bob /accept", "hit alice bob"), "BlockPvP disabled.", HIT + "allowed");
	}

	@Test
	void switchedOffFeatures() throws Exception {
		Files.createDirectories(config().getParent());
		Files.write(config(), "tptotpa: false\nGrandpa: false\nafk: false\nWheatToBread: false\n".getBytes("UTF-8"));
		String unknown = "[alice] Unknown command.";
		// The four switched-off commands are unknown, wheat loses its recipe and the pumpkin
		// recipe stays.
		expect(run("join alice", "alice /tp bob", "alice /accept", "alice /opa", "alice /afk", "smelt WHEAT", "smelt PUMPKIN"),
				unknown, unknown, unknown, unknown, "WHEAT smelts to nothing", "PUMPKIN_PIE");
	}
}
