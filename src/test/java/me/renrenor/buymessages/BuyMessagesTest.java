/*
 * Drives the stub server end to end: each test first fixes the config file on disk, then feeds
 * command lines to run and compares everything printed, including the enable and disable banners.
 */
package me.renrenor.buymessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.bukkit.Bukkit;
import org.junit.Test;

public class BuyMessagesTest {

	private static final String ENABLED = "[BuyMessages] Plugin enabled\n[BuyMessages] Plugin by examplemaker\n";
	private static final String DISABLED = "[BuyMessages] Plugin disabled\n";
	private final Path config = Paths.get("plugins/BuyMessages/config.yml");

	/**
	 * Replaces System.in and System.out and leaves them replaced; every player in the run holds
	 * all the permissions given.
	 */
	private String run(String input, String... permissions) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out, true));
		Bukkit.main(permissions);
		return out.toString();
	}

	@Test
	public void broadcastsEachFormat() throws Exception {
		Files.deleteIfExists(config);
		// The format's & codes come out as §, yet the &l that Steve typed stays as it is, so only
		// the format is translated.
		assertEquals(ENABLED + "§e[Buy]§f Steve: a &lbig sword §9(/msg Steve)\n§a[Sell]§f Steve: wood §9(/msg Steve)\n"
				+ "§b[Search]§f Steve: iron §9(/msg Steve)\n" + DISABLED,
				run("Steve buy a &lbig sword\nSteve sell wood\nSteve search iron\n", "bm.buy", "bm.sell", "bm.search"));
	}

	@Test
	public void refusesWithoutPermissionOrTextAndIgnoresConsole() throws Exception {
		Files.deleteIfExists(config);
		// Only the usage line prints: Steve lacks bm.buy, console gets no reply, and sell without
		// text makes onCommand return false.
		assertEquals(ENABLED + "/sell <text>\n" + DISABLED, run("Steve buy wood\nconsole sell wood\nSteve sell\n", "bm.sell"));
	}

	@Test
	public void keepsEditedFormatAndAddsMissingOnes() throws Exception {
		Files.createDirectories(config.getParent());
		// Only Buy is set here, so saving must keep it and add the Sell and Search defaults beside
		// it.
		Files.writeString(config, "Messages.Buy: '&c%player% buys %text%'\n");
		assertEquals(ENABLED + "§cSteve buys wood\n" + DISABLED, run("Steve buy wood\n", "bm.buy"));
		String saved = Files.readString(config);
		assertTrue(saved.contains("&c%player%") && saved.contains("Messages.Sell") && saved.contains("Messages.Search"));
	}
}
