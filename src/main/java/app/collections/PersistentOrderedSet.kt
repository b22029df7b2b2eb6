/*
 * Keeps an immutable set in insertion order. Each element is a key in a persistent hash map, and
 * its LinkedNode value holds the keys of its neighbours, which forms a doubly linked chain.
 * firstElement and lastElement mark the ends of that chain, and the shared empty set uses Sentinel
 * for both. Add appends at the tail and remove splices the neighbours together; each returns a new
 * instance built on the updated map. Iteration walks the chain from firstElement.
 */
package app.collections

import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentHashMapOf
import kotlinx.collections.immutable.persistentSetOf
import markers.Sentinel

internal class PersistentOrderedSet<E>(
    private val firstElement: Any?,
    private val lastElement: Any?,
    private val hashMap: PersistentMap<E, LinkedNode>,
) : AbstractSet<E>(), PersistentSet<E> {

    companion object {

        private val EMPTY = PersistentOrderedSet<Any?>(Sentinel, Sentinel, persistentHashMapOf())

        /**
         * The unchecked cast holds because EMPTY contains no elements, so one instance can serve
         * every E.
         */
        fun <E> empty(): PersistentSet<E> = EMPTY as PersistentSet<E>
    }

    override val size: Int get() = hashMap.size

    override fun add(element: E): PersistentSet<E> {
        // Adding a duplicate returns this unchanged, so the element keeps its original position.
        if (element in hashMap) return this

        when {
            isEmpty() -> {
                return PersistentOrderedSet(element, element, hashMap.put(element, LinkedNode()))
            }

            else -> {
                // Link the new element after the current last one
                val oldLast = lastElement as E
                val oldNode = hashMap[oldLast]

                val newNode = oldNode!!.withNext(element)
                // Example: adding c to [a, b] gives b the next key c, and c gets a node built with
                // prev key b. c then becomes lastElement.
                val newMap = hashMap.put(oldLast, newNode).put(element, LinkedNode(oldLast))
                return PersistentOrderedSet(firstElement, element, newMap)
            }
        }
    }

    override fun contains(element: E): Boolean = hashMap.containsKey(element)

    override fun iterator(): Iterator<E> = OrderedSetIterator(firstElement, hashMap)

    override fun remove(element: E): PersistentSet<E> {
        // If the element is absent, the same instance is returned.
        val node = hashMap[element] ?: return this
        var newMap = hashMap.remove(element)

        // Reconnect the neighbours of the removed element
        if (node.hasPrev()) {
            val prev = newMap[node.prevKey() as E]!!
            newMap = newMap.put(node.prevKey() as E, prev.withNext(node.nextKey()))

        }

        if (node.hasNext()) {
            val next = newMap[node.nextKey() as E]!!
            newMap = newMap.put(node.nextKey() as E, next.withPrev(node.prevKey()))
        }

        // Example: removing a from [a, b, c] finds no prev, so b becomes first, and b's prev is
        // set to a's prev key.
        val newFirst = if (!node.hasPrev()) node.nextKey() else firstElement
        val newLast = if (!node.hasNext()) node.prevKey() else lastElement

        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

    override fun addAll(elements: Collection<E>): PersistentSet<E> =
        elements.fold<E, PersistentSet<E>>(this) { set, element -> set.add(element) }

    override fun removeAll(elements: Collection<E>): PersistentSet<E> =
        elements.fold<E, PersistentSet<E>>(this) { set, element -> set.remove(element) }

    /**
     * Matches are first collected from this set by filter and then removed one at a time.
     */
    override fun removeAll(predicate: (E) -> Boolean): PersistentSet<E> = removeAll(filter(predicate))

    override fun retainAll(elements: Collection<E>): PersistentSet<E> = removeAll { it !in elements }

    override fun clear(): PersistentSet<E> = empty()

    /**
     * The builder comes from persistentSetOf, so the set it builds is not an instance of this
     * class.
     */
    override fun builder(): PersistentSet.Builder<E> = persistentSetOf<E>().builder().apply { addAll(this@PersistentOrderedSet) }
}
