// Stand-in for the host's label manager: labels kept in memory per space.
package com.atlassian.confluence.labels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Confluence's LabelManager is an interface over stored labels; this stub keeps them in memory
 * only.
 */
public class LabelManager {
	private final Map<String, List<Label>> labelsBySpace = new HashMap<>();

	public void addLabel(String spaceKey, Label label) {
		labelsBySpace.computeIfAbsent(spaceKey, k -> new ArrayList<>()).add(label);
	}

	public List<Label> getLabelsByDetail(String labelName, String namespace, String spaceKey, String owner) {
		List<Label> found = new ArrayList<>();
		for (Label label : labelsBySpace.getOrDefault(spaceKey, new ArrayList<>())) {
			if (label.matches(labelName, namespace, owner)) {
				found.add(label);
			}
		}
		return found;
	}
}
