package app.collections

import markers.Sentinel

/**
 * The neighbours of one element of a [PersistentOrderedSet]; [Sentinel] marks a missing one.
 */
internal class LinkedNode(private val previous: Any? = Sentinel, private val next: Any? = Sentinel) {
    /**
     * Nodes are immutable: each change returns a new node, and the caller stores it in the map.
     */
    fun withNext(newNext: Any?) = LinkedNode(previous, newNext)

    fun withPrev(newPrevious: Any?) = LinkedNode(newPrevious, next)

    /**
     * Compared by identity with Sentinel, so a null element still counts as a neighbour.
     */
    fun hasPrev() = previous !== Sentinel

    fun hasNext() = next !== Sentinel

    fun prevKey(): Any? = previous

    fun nextKey(): Any? = next
}

/**
 * Walks the chain from [nextElement] through each node's next key, in insertion order.
 */
internal class OrderedSetIterator<E>(
    private var nextElement: Any?,
    private val map: Map<E, LinkedNode>,
) : Iterator<E> {
    /**
     * Counts up to map.size instead of stopping at a Sentinel next key, so exactly map.size
     * elements come out.
     */
    private var index = 0

    override fun hasNext(): Boolean = index < map.size

    @Suppress("UNCHECKED_CAST")
    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val element = nextElement as E
        index++
        nextElement = map.getValue(element).nextKey()
        return element
    }
}
