// Stand-in for Bukkit's click kinds.
package org.bukkit.event.block;

public enum Action { LEFT_CLICK_BLOCK }
