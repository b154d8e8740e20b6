/*
 * Orders tasks by descending priority, so the queue polls PRIORITY_HEIGHT (100) before NORMAL (50)
 * before LOW (0); equal priorities compare as 0 and leave their order unspecified.
 */
package com.garvato.business.prop;

import java.util.Comparator;

class PriorityComparator implements Comparator<FullAnimatorTask> {
	final FullAnimatorQueue owner;

	PriorityComparator(FullAnimatorQueue owner) {
		this.owner = owner;
	}

	@Override
	public int compare(FullAnimatorTask o1, FullAnimatorTask o2) {
		if (o1.getPriority() == o2.getPriority()) {
			return 0;
		} else if (o1.getPriority() < o2.getPriority()) {
			return 1;
		} else {
			return -1;
		}
	}
}
