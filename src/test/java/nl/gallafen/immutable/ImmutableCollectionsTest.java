package nl.gallafen.immutable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class ImmutableCollectionsTest {
	@Test
	public void listsFindRangesAndEqualOtherLists() {
		ImmutableList2 list = ImmutableList2.of("a", "b", "c", "b");
		assertEquals(3, list.indexOfRange("b", 2, 4));
		assertEquals(-1, list.indexOfRange("a", 1, 4));
		assertEquals(3, list.lastIndexOf("b"));
		ImmutableList2 one = ImmutableList2.copyOf(Arrays.asList("x"));
		assertEquals(Arrays.asList("x"), one);
		assertEquals(Arrays.asList("x").hashCode(), one.hashCode());
		assertEquals(Arrays.asList("x", "a", "b", "c", "b"), one.concat(list));
	}

	@Test(expected = UnsupportedOperationException.class)
	public void setsKeepTheFirstOfEachElementAndRefuseChanges() {
		EndpointList set = FutureList.of("b", "a", "b").toEndpointList();
		assertEquals(Arrays.asList("b", "a"), set.asList());
		assertTrue(EndpointList.copyOf(FutureList.create()).isEmpty());
		set.add("c");
	}
}
