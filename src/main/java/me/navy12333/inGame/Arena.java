/*
 * Runs one match arena through its stages. Construction registers the arena with the shared
 * ArenaHandler by object and by name, and adds a RocketLeagueEventsExecute listener. tick drives
 * the queue while OPEN and the scoreboard while ACTIVE. checkForStart moves a full queue to
 * STARTING and fires the start event to the listeners 200 ticks later; startMatch then spawns
 * boosts and the ball and sets ACTIVE. checkMatchForEnd counts timeLeft down, and endMatch closes
 * the arena, sends players to the hub, hands out results and unregisters the arena.
 */
package me.navy12333.inGame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import me.JalviBex.RocketLeague.Ball.Ball;
import me.JalviBex.RocketLeague.Ball.BallHandler;
import me.JalviBex.RocketLeague.Ball.RemoveArenaBall;
import me.JalviBex.RocketLeague.Ball.SpawnArenaBall;
import me.JalviBex.RocketLeague.CustomEvents.EventEndMatch;
import me.JalviBex.RocketLeague.CustomEvents.EventGoalScored;
import me.JalviBex.RocketLeague.CustomEvents.EventStartMatch;
import me.JalviBex.RocketLeague.CustomEvents.RocketLeagueEventsExecute;
import me.JalviBex.RocketLeague.CustomEvents.RocketLeagueListener;
import me.JalviBex.RocketLeague.PlayerHandlers.TeamDraw;
import me.JalviBex.RocketLeague.PlayerHandlers.TeamLose;
import me.JalviBex.RocketLeague.PlayerHandlers.TeamWin;
import me.JalviBex.RocketLeague.Utils.InGameScoreboardUtil;
import me.JalviBex.RocketLeague.Utils.LocationFromStringUtil;
import me.JalviBex.RocketLeague.Utils.Placeholders;
import me.JalviBex.RocketLeague.Utils.WaitingScoreboardUtil;
import me.navy12333.RlHandlers.BoostHandler;
import me.navy12333.RlMain.FileManager;
import me.navy12333.RlMain.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * One match arena. Its stage moves OPEN -> STARTING -> ACTIVE -> ENDING -> CLOSED.
 */
public class Arena extends ArenaObject {
	/**
	 * These fields read Main.plugin and FileManager.FM when the arena is built, so an arena can
	 * only be created after Main.onEnable has set both up; GM and PH belong to each arena alone.
	 */
	FileManager FM = FileManager.FM;
	ArenaHandler AH = Main.plugin.AH;
	BallHandler BAH = Main.plugin.BAH;
	GameManager GM = new GameManager();
	Placeholders PH= new Placeholders();
	BoostHandler BH = Main.plugin.BH;


	/**
	 * Listeners receive the start and end events. addListener, removeListener and both fire
	 * methods lock on the arena, but getListener returns the list itself with no lock.
	 */
	private List<RocketLeagueListener> listeners = new ArrayList<RocketLeagueListener>();
	public synchronized void addListener(RocketLeagueListener l) {
		listeners.add(l);
	}
	public synchronized void removeListener(RocketLeagueListener l) {
		listeners.remove(l);
	}
	public List<RocketLeagueListener> getListener() {
		return listeners;
	}
	
	public Arena(String arenaName) {
		this.arenaName = arenaName;
		AH.addArena(this);
		AH.putArena(arenaName, this);
		RocketLeagueListener events = new RocketLeagueEventsExecute();
		listeners.add(events);
	}
	@Override
	public void tick() {
		if(stage.equals(Stage.OPEN)) {
			checkForStart();
			updateQueueSB();
		} else if(stage.equals(Stage.ACTIVE)) {
			updateIGScoreboard();
		}
	}

	public void checkForStart() {
		// This guard stops repeat starts while the start delay is pending, because the method is
		// public and can be called from outside tick.
		if(stage.equals(Stage.STARTING)) {
			return;
		}
		final ArrayList<Player> listPlay = new ArrayList<Player>();
		// Counts the queued players. With neededPlayers 4 and 4 queued, waitingFor is 0 and the
		// match starts.
		int playerCount = players.size();
		int neededPlayers = FM.getARData().getInt("RocketLeague.Arenas."+arenaName+".neededPlayers");
		int waitingFor = neededPlayers - playerCount;
		if(waitingFor < 1) {
			stage = Stage.STARTING;
			for(UUID ID : players) {
				Player player = Bukkit.getPlayer(ID);
				// This is half the player count with integer division: 4 players give "2", and 5
				// players also give "2".
				String vs = playerCount/2+"";
				String matchBegin = FM.getMSData().getString("Match-About-To-Begin").replace("[amount]", vs).replace("[arenaName]", arenaName.toUpperCase());
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', matchBegin));
				listPlay.add(player);
				player.getInventory().clear();
				player.getInventory().setBoots(null);
				player.getInventory().setChestplate(null);
				player.getInventory().setHelmet(null);
				player.getInventory().setLeggings(null);
			}
			GM.setTeam(this, listPlay);
			GM.TpPlayers(this, players);
			// The arena is captured as a final local because inside the anonymous runnable, this
			// refers to the runnable.
			final Arena arena = this;
			// The start event fires after 200 ticks. The stage stays STARTING meanwhile, so tick
			// neither re-checks the queue nor draws any board.
			new BukkitRunnable() {
				public void run() {
					fireStartMatchEvent(arena);
				}
			}.runTaskLater(Main.plugin, 200L);
		}
	}
	public void updateQueueSB() {
		if(!stage.equals(Stage.OPEN)) {
			return;
		}else if(this.players == null) {
			return;
		}
		for(UUID player : players) {
			if(!player.equals(null)&&Bukkit.getPlayer(player)!=null){
				if(Bukkit.getPlayer(player).isOnline()) {
					int neededPlayers = FM.getARData().getInt("RocketLeague.Arenas."+arenaName+".neededPlayers");
					// With neededPlayers 4 and 2 queued, the board shows 2.
					int waitingFor = neededPlayers - players.size();
					// Each call builds a fresh waiting scoreboard for every online queued player.
					new WaitingScoreboardUtil(Bukkit.getPlayer(player), arenaName, waitingFor);
				}
			}
		}
	}
	public void updateIGScoreboard() {
		if(!stage.equals(Stage.ACTIVE)) {
			return;
		}else if(this.players == null) {
			return;
		}
		for(UUID ID : players) {
			if(Bukkit.getPlayer(ID)!=null){
				Player player = Bukkit.getPlayer(ID);
				if(player.isOnline()) {
					// Each call builds a new in-game board from the current scores and timeLeft.
					new InGameScoreboardUtil(player, teamOneScore, teamTwoScore, timeLeft);
				}
			}
		}
	}
	public void checkMatchForEnd() {
		// Each call steps the clock once. With timeLeft 2, two calls bring it to 0, the third call
		// sets ENDING and the fourth fires the end event. While the stage stays ENDING, every
		// further call fires the event again.
		if(stage.equals(Stage.ENDING)) {
			fireEndMatchEvent(this);
		} else if(stage.equals(Stage.ACTIVE)) {
			if(timeLeft>0){
				timeLeft = timeLeft-1;
			}else{
				stage = Stage.ENDING;
			}
		}		
	}
	/**
	 * Equal scores, including 0-0, give TEAM_THREE, which endMatch treats as a draw; the
	 * parameters shadow the score fields.
	 */
	public Teams getWinningTeam(int teamOneScore, int teamTwoScore) {
		Teams WinningTeam;
		if(teamOneScore>teamTwoScore) {
			WinningTeam = Teams.TEAM_ONE;
		} else if(teamTwoScore > teamOneScore) {
			WinningTeam = Teams.TEAM_TWO;
		} else {
			WinningTeam = Teams.TEAM_THREE;
		}

		return WinningTeam;
	}
	/**
	 * The arena lock is held while every listener runs, so addListener and removeListener wait
	 * until dispatch finishes.
	 */
	private synchronized void fireStartMatchEvent(Arena arena) {
		EventStartMatch startMatch = new EventStartMatch(arena);
		Iterator<RocketLeagueListener> listIt = listeners.iterator();

		while (listIt.hasNext()) {
			listIt.next().startMatchReceived(startMatch);
		}
	}
	private synchronized void fireEndMatchEvent(Arena arena) {
		EventEndMatch endMatch = new EventEndMatch(arena);
		Iterator<RocketLeagueListener> listIt = listeners.iterator();

		while (listIt.hasNext()) {
			listIt.next().endMatchReceived(endMatch);
		}
	}
	public void goalScored(EventGoalScored event) {
		Teams team = event.getScoringTeam();
		Ball ball = event.getBall();
		final ArrayList<Player> listPlay = new ArrayList<Player>();
		// Only TEAM_TWO is announced as the blue team; any other scoring team is shown as red.
		for(UUID player:players){
			Player p = Bukkit.getPlayer(player);
			String scoringTeam = "Red Team";
			String colour = "&c";
			if(team.equals(Teams.TEAM_TWO)){
				colour = "&b";
				scoringTeam = "Blue Team";
			}
			final int timeAdded = FM.getRLData().getInt("celebrationTime");
			String message = FM.getMSData().getString("Goal-Scored").replace("[scoringTeam]",scoringTeam);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',colour+message));
			message = PH.timeAdded(FM.getMSData().getString("Celebration-Message"), timeAdded);
			p.sendMessage(ChatColor.translateAlternateColorCodes('&',colour+message));
			// Push the player back against their current motion
			Vector pVec = p.getVelocity().subtract(p.getVelocity().multiply(5));
			p.setVelocity(pVec);
			listPlay.add(p);
		}
		// The world is read now from the ball in the event, because the new ball is only spawned
		// after the delay.
		final World world = ball.getSlime().getWorld();
		String loc = FM.getARData().getString("RocketLeague.Arenas."+arenaName+".ballSpawn");
		LocationFromStringUtil LFSU = new LocationFromStringUtil();
		final Location loc2 = LFSU.execute(loc, arenaName);
		// Only TEAM_ONE adds to teamOneScore; every other team adds to teamTwoScore.
		if(team.equals(Teams.TEAM_ONE)){
			teamOneScore++;
		} else {
			teamTwoScore++;
		}
		// The clock keeps counting while ACTIVE during the celebration, so celebrationTime is
		// added back: with 90 left and celebrationTime 10, timeLeft becomes 100.
		timeLeft = timeLeft + FM.getRLData().getInt("celebrationTime");
		final Arena arena = this;
		// The task uses the live players list, so it teleports whoever is in the arena 200
		// ticks later. It then spawns a new ball at ballSpawn.
		new BukkitRunnable() {
			public void run() {
				GM.TpPlayers(arena, players);
				new SpawnArenaBall(world, loc2, BAH, arena);		
			}
		}.runTaskLater(Main.plugin, 200L);
	}
	public void playerLeave(Player player) {
		// The UUID is dropped first, but the player's team and goal entries stay in their maps.
		players.remove(player.getUniqueId());
		if(player.isOnline()) {
			String world = FM.getARData().getString("RocketLeague.Arenas.hub.world");
			double x = FM.getARData().getDouble("RocketLeague.Arenas.hub.x");
			double y = FM.getARData().getDouble("RocketLeague.Arenas.hub.y");
			double z = FM.getARData().getDouble("RocketLeague.Arenas.hub.z");
			double yaw = FM.getARData().getDouble("RocketLeague.Arenas.hub.yaw");
			double pitch = FM.getARData().getDouble("RocketLeague.Arenas.hub.pitch");
			// The hub location is rebuilt as a comma string, world,x,y,z,yaw,pitch, for
			// LocationFromStringUtil to parse.
			String hloc = world+","+x+","+y+","+z+","+yaw+","+pitch;
			Location hubSpawn = new LocationFromStringUtil().execute(hloc, arenaName);
			player.getInventory().clear();
			player.getInventory().setBoots(null);
			player.getInventory().setChestplate(null);
			player.getInventory().setHelmet(null);
			player.getInventory().setLeggings(null);
			player.teleport(hubSpawn);
		} else {
			// Offline players are not teleported; instead their UUID goes into the shared
			// ArenaData early-quit list.
			ArenaData arenaData = Main.plugin.AD;
			arenaData.putPlayerEarlyQuit(player.getUniqueId());
		}
	}
	public void startMatch() {
		// The count is re-checked after the 200-tick start delay, since players may have left.
		// neededPlayers goes through parseInt, so a missing or non-numeric value throws. If too
		// few players remain, the end event fires instead.
		if(players.size() >= Integer.parseInt(FM.getARData().getString("RocketLeague.Arenas."+arenaName+".neededPlayers"))) {
			timeLeft = FM.getRLData().getInt("arenaTime");
			for(UUID playerID : players) {
				Player player = Bukkit.getPlayer(playerID);
				new InGameScoreboardUtil(player, teamOneScore, teamTwoScore, timeLeft);
				String message = FM.getMSData().getString("Match-Begin").replace("[arenaName]", arenaName);
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
				// Walk speed rises from Bukkit's default of 0.2 to 0.3, and flight is allowed;
				// endMatch puts both back.
				player.setWalkSpeed(.3f);
				player.setAllowFlight(true);
			}
			// Each boosterSpawns string is parsed, and a boost is spawned at that spot under this
			// arena's name.
			List<String> spawns = FM.getARData().getStringList("RocketLeague.Arenas."+arenaName+".boosterSpawns");
			for(String spawn : spawns) {
				Location loc = new LocationFromStringUtil().execute(spawn, arenaName);
				World w = loc.getWorld();
				BH.SpawnBoostinArena(loc, w, arenaName);
			} 
			GM.TpPlayers(this, players);
			String loc = FM.getARData().getString("RocketLeague.Arenas."+arenaName+".ballSpawn");
			LocationFromStringUtil LFSU = new LocationFromStringUtil();
			Location loc2 = LFSU.execute(loc, arenaName);
			World world = loc2.getWorld();
			new SpawnArenaBall(world, loc2, BAH, this);
			// ACTIVE is set last, after the boosts, teleport and ball, so the in-game board and
			// the countdown in checkMatchForEnd start only once the match is set up.
			stage = Stage.ACTIVE;
		} else {
			fireEndMatchEvent(this);
		}
	}
	public void endMatch() {
		// CLOSED is set first so that tick and checkMatchForEnd stop acting on this arena.
		stage = Stage.CLOSED;
		String arenaName = this.arenaName;
		// The lower-cased local shadows the field and is used for the boost despawn, the hub
		// location and the name-map removal.
		arenaName=arenaName.toLowerCase();
		new RemoveArenaBall(this, Main.plugin.BAH);
		BH.despawnArenaBoost(arenaName);
		String world = FM.getARData().getString("RocketLeague.Arenas.hub.world");
		double x = FM.getARData().getDouble("RocketLeague.Arenas.hub.x");
		double y = FM.getARData().getDouble("RocketLeague.Arenas.hub.y");
		double z = FM.getARData().getDouble("RocketLeague.Arenas.hub.z");
		double yaw = FM.getARData().getDouble("RocketLeague.Arenas.hub.yaw");
		double pitch = FM.getARData().getDouble("RocketLeague.Arenas.hub.pitch");
		String hloc = world+","+x+","+y+","+z+","+yaw+","+pitch;
		LocationFromStringUtil LFSU = new LocationFromStringUtil();
		Location hubSpawn = LFSU.execute(hloc, arenaName);
		if(this.players!=null){
			for(UUID ID : players) {
				Player player = Bukkit.getPlayer(ID);
				player.getInventory().clear();
				player.getInventory().setBoots(null);
				player.getInventory().setChestplate(null);
				player.getInventory().setHelmet(null);
				player.getInventory().setLeggings(null);
				// A new empty scoreboard replaces the match board.
				player.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
				player.setWalkSpeed(0.2f);
				player.teleport(hubSpawn);
				player.getInventory().clear();
				player.getInventory().setHelmet(null);
				if(!FM.getMSData().getStringList("End-Game-Message").isEmpty()) {
					List<String> messages = FM.getMSData().getStringList("End-Game-Message");
					for(String message : messages) {
						message = PH.teamOneScore(message, teamOneScore);
						message = PH.teamTwoScore(message, teamTwoScore);
						message = ChatColor.translateAlternateColorCodes('&', message);
						player.sendMessage(message);
					}
				}
				player.setAllowFlight(false);
				Main.plugin.PB.removePlayerBoostA(ID);
				// With a 3-1 score the winner is TEAM_ONE, so its players get TeamWin and TEAM_TWO
				// players get TeamLose; with 2-2, every player gets TeamDraw.
				Teams WinningTeam = getWinningTeam(teamOneScore, teamTwoScore);
				ConsoleCommandSender console = Bukkit.getConsoleSender();
				// A player without a team, such as one still queued, cannot win.
				if(WinningTeam.equals(teams.get(ID))) {
					new TeamWin(player, FM, console);
				} else if(WinningTeam.equals(Teams.TEAM_THREE)){
					new TeamDraw(player, FM, console);
				} else {
					new TeamLose(player, FM, console);
				}
			}
		}
		// Players are cleared only after every result is handed out; the arena then leaves both
		// handler collections.
		this.players.clear();
		AH.removeArena(this);
		AH.removeArena(arenaName);
	}
}
