/*
 * Keeps a fixed-size stack of reusable objects: acquire pops the newest item, or null when empty,
 * and store or recycle push one until the array is full.
 */
package app.pool

class ObjectPool {
    val items: Array<Any?>
    var size: Int = 0

    @JvmOverloads
    constructor(maxSize: Int = 256) {
        if (maxSize <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        items = arrayOfNulls<Any>(maxSize)
    }

    fun acquire(): Any? {
        if (size > 0) {
            val obj = items[size - 1] as Any
            items[size - 1] = null
            size--
            return obj
        }
        return null
    }

    fun store(instance: MediaCallback?) {
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    fun recycle(instance: Any): Boolean {
        // Compares by identity across the filled slots, so pooling the same instance twice throws;
        // a full pool returns false instead.
        if ((0 until size).any { items[it] === instance }) throw IllegalStateException("Already in the pool!")
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }
}
