// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	GREEN_WOOL, YELLOW_WOOL, RED_WOOL, NAME_TAG, GOLDEN_APPLE, BLAZE_ROD, COMPASS
}
