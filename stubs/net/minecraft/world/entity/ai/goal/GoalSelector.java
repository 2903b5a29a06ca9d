// Stand-in for Minecraft (not served here): only what this mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/** Runs goals by priority (lower first): a goal starts if no running goal of equal or lower number holds one of its flags; it displaces higher numbers. */
public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(e -> e.priority));
    }
    public void tick() {
        for (Entry e : goals) if (e.running && !e.goal.canContinueToUse()) { e.running = false; e.goal.stop(); }
        for (Entry e : goals) {
            if (e.running || goals.stream().anyMatch(o -> o.running && o.priority <= e.priority && shares(o, e)) || !e.goal.canUse()) continue;
            for (Entry o : goals) if (o.running && shares(o, e)) { o.running = false; o.goal.stop(); }
            e.running = true;
            e.goal.start();
        }
        for (Entry e : goals) if (e.running) e.goal.tick();
    }
    private static boolean shares(Entry a, Entry b) { return !Collections.disjoint(a.goal.getFlags(), b.goal.getFlags()); }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;
        Entry(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }
}
