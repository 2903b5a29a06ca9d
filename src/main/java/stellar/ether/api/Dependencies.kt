/*
 * Orders the items by depth-first search so that each item comes after its dependencies.
 */
package stellar.ether.api

object Dependencies {

	fun <T> sortDependencies(items: Collection<T>, getDependencies: T.() -> Collection<T>): Collection<T> {
		val result = ArrayList<T>()
		val visited = LinkedHashSet<T>()
		val visiting = LinkedHashSet<T>()

		fun visit(item: T) {
			if (item in visited) return
			// Meeting an item that is still being visited means there is a cycle, and check throws
			// IllegalStateException. Dependencies that are not in items are skipped.
			check(item !in visiting) { "Cyclic dependency!" }
			visiting.add(item)
			for (dep in item.getDependencies()) if (dep in items) visit(dep)
			visiting.remove(item)
			visited.add(item)
			result.add(item)
		}

		for (item in items) visit(item)

		return result
	}

}
