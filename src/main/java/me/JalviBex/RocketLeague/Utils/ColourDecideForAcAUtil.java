package me.JalviBex.RocketLeague.Utils;

import me.navy12333.inGame.Stage;

public class ColourDecideForAcAUtil {
	
	/**
	 * Returns an &-coded prefix plus the stage name, so ACTIVE gives "&2ACTIVE". Callers translate
	 * the codes. Any unlisted stage gets &9.
	 */
	public String StageColour(Stage stage) {
		//Checks status and colours it then sends back colour and stage of arena
		if(stage.equals(Stage.ACTIVE)){
			//Sending back Active
			return "&2" + stage.toString();
		}else if(stage.equals(Stage.CLOSED)) {
			//Sending back Closed
			return "&4" + stage.toString();
		}else if(stage.equals(Stage.ENDING)) {
			//Sending back Ending
			return "&c" + stage.toString();
		}else if(stage.equals(Stage.OPEN)) {
			//Sending back Open
			return "&b&n" + stage.toString();
		}else if(stage.equals(Stage.STARTING)) {
			//Sending back Starting
			return "&a" + stage.toString();
		}else {
			//Sending back Else
			return "&9" +stage.toString();
		}
	}

}
