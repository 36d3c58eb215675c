package com.prisalin.app.function.collect.event;

/**
 * Data holder.
 */
public class CollectChangedEvent2 {
}
