/*
 * Drives the plugin with console lines on the stub server and checks its printed lines in order.
 * Several tests tick 200 first, since spawn protection blocks damage until then.
 */
package torviza;

import org.junit.jupiter.api.Test;

class BetterSurvivalTest extends ServerTest {
	@Test
	void furnace() throws Exception {
		// Results print as amount, type and stripped display name.
		expect(run("smelt CARROT_ITEM", "smelt PUMPKIN", "smelt WHEAT"), "1 CARROT_ITEM \"Verbrannte Karotte\"", "1 PUMPKIN_PIE", "1 BREAD");
	}

	@Test
	void afkWhileStandingStill() throws Exception {
		run("join alice", "tick 200", "alice /afk", "move alice 0.9 64 0.1");
		// 0.9/64/0.1 and 0.2/64.5/0.9 both floor to block 0,64,0, like the start point, so these
		// moves still leave alice AFK and unhurt.
		expect(run("tick 200", "hurt alice", "move alice 0.2 64.5 0.9", "hurt alice"), "Du bist jetzt AFK.", HURT + "cancelled", HURT + "cancelled");
		// Leaving that block ends AFK, and leaving it again after a new /afk gives the moved
		// message.
		expect(run("move alice 2 64 0", "hurt alice", "alice /afk", "move alice 5 64 0", "tick 200"),
				"Du bist nun nicht mehr AFK.", HURT + "allowed", "Du hast dich bewegt!");
	}

	@Test
	void spawnProtectionAfterJoinAndRespawn() throws Exception {
		// Protection ends exactly at tick 200, and respawn restarts it.
		expect(run("join alice", "hurt alice", "tick 199", "hurt alice", "tick 1", "hurt alice", "respawn alice", "hurt alice", "tick 200", "hurt alice"),
				"für 10 Sekunden Spawnschutz", HURT + "cancelled", HURT + "cancelled", "Spawnschutz ist nun zu Ende.", HURT + "allowed",
				"für 10 Sekunden Spawnschutz", HURT + "cancelled", "Spawnschutz ist nun zu Ende.", HURT + "allowed");
	}

	@Test
	void teleportRequests() throws Exception {
		// The second accept finds no request left.
		expect(run("join alice", "join bob", "tick 200", "bob /afk", "tick 200", "move alice 9 64 0", "alice /tp bob", "bob /accept", "bob /accept",
				"alice /tp carol", "alice /tp"), "ACHTUNG: bob ist AFK.", "Anfrage an bob gesendet!",
				"alice will sich zu dir teleportieren.", "alice is at 0.5 64.0 0.5", "[alice] [BS] bob hat deine Anfrage angenommen.",
				"[alice] [BS] Du wurdest erfolgreich teleportiert.", "[bob] [BS] Du hast keine Teleportationsanfrage!",
				"carol ist nicht online.", "Du musst einen Spieler angeben.");
	}

	@Test
	void pvpBlockedAfterTeleport() throws Exception {
		run("join alice", "join bob", "tick 200", "alice /tp bob", "bob /accept");
		// Only the teleported alice has her hits cancelled, and only for 60 ticks.
		expect(run("hit alice bob", "hit bob alice", "tick 59", "hit alice bob", "tick 1", "hit alice bob"),
				HIT + "cancelled", HIT + "allowed", HIT + "cancelled", HIT + "allowed");
	}

	@Test
	void grandpaSneaksSoWorkbenchOpens() throws Exception {
		expect(run("join alice", "drop alice WORKBENCH", "alice /opa", "drop alice BREAD", "drop alice WORKBENCH"), "PlayerDropItemEvent: allowed",
				"Du bist nun für andere ein Opa.", "PlayerDropItemEvent: allowed", "alice opened a crafting table", "PlayerDropItemEvent: cancelled");
	}

	@Test
	void consoleIsNoPlayer() throws Exception {
		// A leading slash makes the sender CONSOLE.
		expect(run("/afk"), "[CONSOLE] Du bist kein Spieler.");
	}
}
