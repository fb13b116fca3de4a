// Stand-in for the maker's InventorySetup (the framework is not served here): item ids with the
// amount of each that the inventory must hold.
package gg.normetro.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class InventorySetup extends LinkedHashMap<Integer, Integer>
{
	public boolean matchesInventory() {
		return entrySet().stream().allMatch(entry -> Inventory.getCount(entry.getKey()) >= entry.getValue());
	}

	// Takes what the inventory is short of from the open bank; true when it took anything.
	public boolean withdraw() {
		boolean took = false;
		for (Map.Entry<Integer, Integer> entry : entrySet()) {
			int missing = entry.getValue() - Inventory.getCount(entry.getKey());
			if (missing > 0 && Bank.contains(entry.getKey())) {
				Bank.withdraw(entry.getKey(), missing);
				took = true;
			}
		}
		return took;
	}
}
