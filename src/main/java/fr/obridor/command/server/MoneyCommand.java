/*
 * Shows and adjusts per-player coin balances kept in each player's PlayerData. While Command.Money
 * is "on", no arguments shows the sender their own coins. "add" or "remove" with a player and an
 * integer amount changes that online player's balance and saves it, but only with the "money"
 * permission. The result is reported through configured messages that have prefix, player and
 * amount placeholders.
 */
package fr.obridor.command.server;

import fr.obridor.ServerAuto;
import fr.obridor.config.ConfigManager;
import fr.obridor.config.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MoneyCommand implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(!(sender instanceof Player))	{
			Bukkit.getConsoleSender().sendMessage(ConfigManager.getString("Message.ConsoleCommandError").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&","§"));
			return true;
		}
		Player player = (Player)sender;
		// Only the balance display uses the sender's own data; add and remove load the target's
		// data separately.
		PlayerData data = new PlayerData(player);
		if (ServerAuto.getInstance().getConfig().getString("Command.Money").equals("on")) 
		{
			if (args.length == 0) {
				// The coins value is inserted as the stored text, before & is turned into §.
				player.sendMessage(ConfigManager.getString("Message.Coins.CoinsMessage").replaceAll("%prefix%", ConfigManager.getString("Prefix.Coins").replaceAll("&", "§")).replaceAll("%coins%", data.getCustomConfig().getString("coins")).replaceAll("&", "§")); //Message Points + prefix + points
				return true;
			}
			if (args.length == 3) 
			{
				// Viewing your own balance needs no permission, but add and remove need "money".
				if (player.hasPermission("money")) 
				{
					// An amount that is not an integer gets the usage.
					int montant;
					try {
						montant = Integer.parseInt(args[2]);
					} catch (NumberFormatException e) {
						// Returning false makes Bukkit show the usage, as the comment above
						// describes.
						return false;
					}
					if (args[0].equalsIgnoreCase("add")) {
						Player cible = Bukkit.getPlayer(args[1]);
						if (cible == null) {
							player.sendMessage("§c/money add <Player>");
							return true;
						} else {
							int coins = new PlayerData(cible).getCustomConfig().getInt("coins");
							// For example, 100 coins and "/money add Bob 50" stores 150. A
							// negative amount lowers the balance, and add has no floor check.
							int remplacementcoins = coins + montant;
							new PlayerData(cible).getCustomConfig().set("coins", remplacementcoins);
							new PlayerData(cible).save(); // Sauvegarder les coins les changements

							player.sendMessage(ConfigManager.getString("Message.Coins.CoinsAdd") // Message - Coins
									.replaceAll("%prefix%", ConfigManager.getString("Prefix.Coins").replaceAll("&","§")) // Prefix - Money
									.replaceAll("%player%", cible.getName()).replaceAll("&","§") // Joueur - Cible
									.replaceAll("%coinsadd%", args[2])); // %coinsadd% - montant des points
							return true;
						}
					}
					if (args[0].equalsIgnoreCase("remove")) {
						Player cible = Bukkit.getPlayer(args[1]);

						if (cible == null) {
							player.sendMessage("§c/money remove <Player>");
							return true;
						} else {
							int coins = new PlayerData(cible).getCustomConfig().getInt("coins");
							int remplacementcoins = coins - montant;

							// For example, 40 coins and "/money remove Bob 50" gives -10. That
							// sends the error and leaves the balance unchanged. A negative amount
							// on remove raises the balance.
							if (remplacementcoins < 0) {
								player.sendMessage(ConfigManager.getString("Message.Coins.CoinsError") //Message - Erreur Points
										.replaceAll("%prefix%", ConfigManager.getString("Prefix.Coins").replaceAll("&","§")) // Prefix - Money
										.replaceAll("%player%", cible.getName()).replaceAll("&","§")); // Joueur - cible
								return true;
							} else {
								// The new balance is written only after the non-negative check
								// passes, so remove never stores a balance below zero.
								new PlayerData(cible).getCustomConfig().set("coins", remplacementcoins);
								new PlayerData(cible).save(); // Sauvegarder les coins les changements

								player.sendMessage(ConfigManager.getString("Message.Coins.CoinsRemove") // Message -RetraitPoints
										.replaceAll("%prefix%", ConfigManager.getString("Prefix.Coins").replaceAll("&","§")) // Prefix - Money
										.replaceAll("%player%", cible.getName()).replaceAll("&","§") // Joueur - Cible
										.replaceAll("%coinsremove%", args[2])); // %coinsremove% - montant des points
								return true;
							}
						}
					}
				} else {
					player.sendMessage(ConfigManager.getString("Message.NoPermission").replaceAll("%prefix%", ConfigManager.getString("Prefix.General").replaceAll("&", "§")).replaceAll("&", "§"));
					return true;
				}
			}
		}
		// Reached by an unknown first word, other argument counts, or Command.Money off.
		return false;
	}

}
