/*
 * Bukkit plugin whose command handler broadcasts made-up server messages: op and de-op notices,
 * chat lines under any name, and join and leave announcements. Each onCommand call tests the
 * command name against fakeop, fakedeop, fakechat, fakejoin and fakeleft in turn. A matching
 * branch either returns or falls through to the later tests and finally to the closing return
 * false. Broadcasts from player senders are gated by a permission node and report back in chat,
 * while console senders skip permission checks and report on standard output. No state is kept
 * between calls.
 */
package me.niklas.fakemsg;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class FakeMSG extends JavaPlugin {

	 
    @Override
    public void onEnable(){
        System.out.println("[" + this.getDescription().getName() + "]" + " Successfully enabled");

    }
 
    @Override
    public void onDisable(){
        System.out.println("[" + this.getDescription().getName() + "]" + " Successfully disabled");
    }

    /**
     * Returning false makes Bukkit show the command's usage text from the plugin description, so
     * each branch returns false where that text should follow its own error message.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	//fake opped player msg
    	if(cmd.getName().equalsIgnoreCase("fakeop")){

    		if(args.length == 0){
    			if(sender instanceof Player)
    			{
		    		final Player p = (Player) sender;
    				p.sendMessage(ChatColor.RED + "Too few arguments!");
    				return false; 
    			}
    			else{
    				// A console sender with no arguments gets no return here and falls through to
    				// the closing return false.
    				System.out.println("[" + this.getDescription().getName() + "] " + "Too few arguments!");
    			}
    		}
		
    		 
    		if(args.length == 1){	
    			if(sender instanceof Player)
    			{
    				
			final Player p = (Player) sender;
			// getPlayer matches only online players and yields null when none matches, which is
			// why the broadcast below sits in a try block.
			final Player target = Bukkit.getServer().getPlayer(args[0]);
			// A null target throws NullPointerException at target.getName(), which is reached only
			// after the permission check passes, so the catch handles the offline case.
			try{
				if (p.hasPermission("FakeMSG.op.give")) {
				p.sendMessage(ChatColor.GREEN
						+ "Sent OP message to " + target.getName() + "!"); 
				getServer().broadcastMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "[" + p.getName() + ": Opped " + target.getName() + "]"); 
				target.sendMessage(ChatColor.YELLOW + "You are now OP!");
    			}
				else{
				p.sendMessage(ChatColor.RED + "Sorry, but you do not have permision to use that command!");
				}
				}catch (final NullPointerException e)
				{
					p.sendMessage(ChatColor.RED + "The Player " + ChatColor.WHITE + args[0] + ChatColor.RED + " is not online at the moment!");
				}
    			}
    			else{ 
    				final Player target = Bukkit.getServer().getPlayer(args[0]);
    				try{
						System.out.println("[" + this.getDescription().getName() + "]" + " Sent OP message to " + target.getName() + "!"); 
						getServer().broadcastMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "[CONSOLE: Opped " + target.getName() + "]"); 
						target.sendMessage(ChatColor.YELLOW + "You are now OP!");
						
    				 }catch (final NullPointerException e)
					{
						System.out.println("[" + this.getDescription().getName() + "]" + " The player is not online!");
					}
    			}
		// Any single-argument fakeop returns true, whether the message was sent, refused for lack
		// of permission or aimed at an absent player.
		return true;
				
			}
			
    		// With two or more arguments this branch does not return, so control reaches the final
    		// return false and Bukkit also prints the usage text.
    		if (args.length > 1){
    			if(sender instanceof Player)
    			{
    				
		    		final Player p = (Player) sender;
    				p.sendMessage(ChatColor.RED + "Too Many Arguments!");
    			}
    			else{
    				System.out.println("[" + this.getDescription().getName() + "]" + " Too many Arguments!");
    			}
    				
    		}
    		
    	}
    	
    	//fake de-opped player msg
    	if(cmd.getName().equalsIgnoreCase("fakedeop")){

    		if(args.length == 0){
    			if(sender instanceof Player)
    			{
		    		final Player p = (Player) sender;
    				p.sendMessage(ChatColor.RED + "Too few arguments!");
    				return false; 
    			}
    			else{
    				System.out.println("[" + this.getDescription().getName() + "] " + "Too few arguments!");
    			}
    		}
		
    		 
    		if(args.length == 1){	
    			if(sender instanceof Player)
    			{
    				 
			final Player p = (Player) sender;
			final Player target = Bukkit.getServer().getPlayer(args[0]);
			// getPlayer returns null for players who are not online
			if(target != null && target.isOnline() ){
				if (p.hasPermission("FakeMSG.op.give")) {
				p.sendMessage(ChatColor.GREEN
						+ "Sent De-OP message to " + target.getName() + "!"); 
				getServer().broadcastMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "[" + p.getName() + ": De-opped " + target.getName() + "]"); 
				target.sendMessage(ChatColor.YELLOW + "You are no longer OP!");
    			}
				else{
				p.sendMessage(ChatColor.RED + "Sorry, but you do not have permision to use that command!");
				}
    			} else {
				p.sendMessage(ChatColor.RED + "The Player is not Online!");
    				}
				
    			}
    			else{
    				final Player target = Bukkit.getServer().getPlayer(args[0]);
    				// When the target is not found, the console branch prints nothing and still
    				// returns true.
    				if(target != null && target.isOnline() )
    				{
						System.out.println("[" + this.getDescription().getName() + "]" + " Sent De-OP message to " + target.getName() + "!"); 
						getServer().broadcastMessage(ChatColor.GRAY + "" + ChatColor.ITALIC + "[CONSOLE: De-opped " + target.getName() + "]"); 
						target.sendMessage(ChatColor.YELLOW + "You are no longer OP!");
						
    				 }
    			}
		return true;
				
			}
			
    		if (args.length > 1){
    			if(sender instanceof Player)
    			{
    				
		    		final Player p = (Player) sender;
    				p.sendMessage(ChatColor.RED + "Too Many Arguments!");
    			}
    			else{
    				System.out.println("[" + this.getDescription().getName() + "]" + " Too many Arguments!");
    			}
    				
    		}
    		
    	}
    	
    	
    		
    	if(cmd.getName().equalsIgnoreCase("fakechat"))
    	{
    		
    		    		
    		// No return follows the zero-argument message, so the command ends at the final return
    		// false.
    		if(args.length == 0){
    			if(sender instanceof Player)
    			{
    				
		    		final Player p = (Player) sender;
    				p.sendMessage(ChatColor.RED + "Too few arguments");
    			}
    			else{
    				System.out.println("[" + this.getDescription().getName() + "]" + " Too few Arguments!");
    			}
    		}
    		else 
    		{
    			if(!(sender instanceof Player))
	
        		{
    				// Joins every argument after the first, each followed by a space; for example,
    				// args Steve, hello, world give "hello world " and the broadcast "<Steve>
    				// hello world ".
    				String broadcast = "";
    				for(int argCounter = 1; argCounter <= (args.length - 1); argCounter++){
    					broadcast = broadcast + args[argCounter] + " ";
    				}
    				
    				// args[0] is shown as the speaker's name; with a single argument the broadcast
    				// is just "<name> " with an empty message.
    				getServer().broadcastMessage("<" + args[0] + "> " + broadcast);
    				return true;
        		}
        		else
        		{    		
    		    	final Player p = (Player) sender;
    		    	if ( p.hasPermission("fakeMSG.chat"))
    		    	{
    		    		String broadcast = "";
    				for(int argCounter = 1; argCounter <= (args.length - 1); argCounter++){
    					broadcast = broadcast + args[argCounter] + " ";
    				}
    				
    				getServer().broadcastMessage("<" + args[0] +"> " + broadcast);
    				return true;
    		    	}
    		    	else{
    		    		p.sendMessage(ChatColor.RED + "Sorry, but you do not have permision to use that command!");
    		    		return true;
    		    		}
    		    	
        		}
    		}
		
    	}
    	if(cmd.getName().equalsIgnoreCase("fakejoin"))
    	{
    		// Console senders are handled first and both of their paths return, so the code after
    		// this block runs only for players.
    		if(!(sender instanceof Player))
    		{
		    	// Exactly one argument, the name to announce, is accepted; anything else is a
		    	// syntax error.
		    	if(args.length == 1){
						System.out.println("Join Message sent to all players!"); 
						getServer().broadcastMessage(ChatColor.YELLOW + args[0] + " joined the game!");
						return true;
				}else{
					System.out.println("Syntax error! Correct usage:");
			    	return false;
				}
    		}else{		
		    	final Player p = (Player) sender;
		    	// A player without fakeMSG.join gets no reply and falls through to the final
		    	// return false.
		    	if ( p.hasPermission("fakeMSG.join")){
		    		if(args.length == 1){
		    			p.sendMessage(ChatColor.GREEN + "Join Message sent to all players!"); 
		    			getServer().broadcastMessage(ChatColor.YELLOW + args[0] + " joined the game!");
		    			return true;
		    			}else{
		    				p.sendMessage(ChatColor.RED + "Syntax error! Correct usage:");
		    	    			return false;
		    	    	}
		    		
		    	}
    		}
    	}
   	if(cmd.getName().equalsIgnoreCase("fakeleft"))
    	{
    		if(!(sender instanceof Player))
    		{
		    	if(args.length == 1){
						System.out.println("Left Message sent to all players!"); 
						getServer().broadcastMessage(ChatColor.YELLOW + args[0] + " left the game!");
						return true;
				}
		    	System.out.println("Syntax error! Correct usage:");
    			return false;
    		}
		    	// Reached only by players, since both console paths above return.
		    	final Player p = (Player) sender;
		    	if ( p.hasPermission("fakeMSG.left")){
		    		if(args.length == 1){
		    			p.sendMessage(ChatColor.GREEN + "Left Message sent to all players!"); 
		    			getServer().broadcastMessage(ChatColor.YELLOW + args[0] + " left the game!");
		    			return true;
		    			}
	    				p.sendMessage(ChatColor.RED + "Syntax error! Correct usage:");
	    	    		return false;
		    	}
    		}
    		// Reached when no branch returned, such as fakeop or fakedeop with too many arguments,
    		// fakechat with none, a player lacking the join or left permission, or an unrecognised
    		// command name.
    		return false;
    	}
}
