/*
 * Hash key built from up to three classes, where the third may be null.
 */
package app.stream;

public final class MultiClassKey {
    public Class<?> first;
    public Class<?> second;
    public Class<?> third;

    public MultiClassKey(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        this.first = cls;
        this.second = cls2;
        this.third = cls3;
    }

    /**
     * Leaves every field null, so first and second must be set before equals or hashCode is
     * called, because both call methods on them.
     */
    public MultiClassKey() {
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        return this.first.equals(multiClassKey.first) && this.second.equals(multiClassKey.second) && EqualityUtil.nullSafeEquals(this.third, multiClassKey.third);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the hashes with the multiplier 31, and a null third adds 0.
        int i = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class<?> cls = this.third;
        return i + (cls != null ? cls.hashCode() : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }
}
