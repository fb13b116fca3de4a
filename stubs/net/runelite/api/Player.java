// Stand-in for RuneLite's Player (the client is not here): the local player of the stand-in world.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player implements Locatable
{
	/**
	 * Starts at (0, 0, 0) here; in the client the player's tile comes from the game.
	 */
	private WorldPoint worldLocation = new WorldPoint(0, 0, 0);
	private int animation = -1;
	private boolean moving;

	@Override
	public WorldPoint getWorldLocation() {
		return worldLocation;
	}

	public void setWorldLocation(WorldPoint worldLocation) {
		this.worldLocation = worldLocation;
	}

	public int getAnimation() {
		return animation;
	}

	public void setAnimation(int animation) {
		this.animation = animation;
	}

	public boolean isMoving() {
		return moving;
	}

	public void setMoving(boolean moving) {
		this.moving = moving;
	}
}
