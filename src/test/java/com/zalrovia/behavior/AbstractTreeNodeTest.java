/*
 * Walks a leaf node through its statuses: READY when new, RUNNING after onExecuted, then whatever
 * update or setStatus writes.
 */
package com.zalrovia.behavior;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class AbstractTreeNodeTest {
	
	static class Leaf extends AbstractTreeNode {
		@Override
		public TreeStatus update() {
			setStatus(TreeStatus.SUCCESS);
			// status is the field that setStatus just wrote.
			return status;
		}
	}
	
	@Test
	void nodeGoesFromReadyThroughRunningToAnEnd() {
		Leaf leaf = new Leaf();
		leaf.setParent(new Leaf());
		assertEquals(TreeStatus.READY, leaf.getStatus());
		leaf.onExecuted();
		assertEquals(TreeStatus.RUNNING, leaf.getStatus());
		assertEquals(TreeStatus.SUCCESS, leaf.update());
		leaf.setStatus(TreeStatus.FAILURE);
		assertEquals(TreeStatus.FAILURE, leaf.getStatus());
	}
}
