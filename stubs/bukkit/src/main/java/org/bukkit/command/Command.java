// Stand-in for a plug-in command declared in plugin.yml (Bukkit's Command and PluginCommand in one).
package org.bukkit.command;

public class Command {

	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Runs the executor as Bukkit does: when it returns false the sender gets the usage from
	 * plugin.yml, and when it throws the sender is told of an internal error.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		try {
			if (executor != null && executor.onCommand(sender, this, label, args)) {
				return true;
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
			return false;
		}
		if (usage != null && !usage.isEmpty()) {
			sender.sendMessage(usage.replace("<command>", label).split("\n"));
		}
		return false;
	}
}
