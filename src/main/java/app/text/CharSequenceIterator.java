/*
 * CharacterIterator over the first endIndex characters of a CharSequence, with begin index always
 * 0. The movement methods keep a single index between 0 and endIndex. At the edges they return
 * CharacterIterator.DONE, so Java text APIs can walk the sequence without copying it into a
 * String.
 */
package app.text;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final CharSequence text;
    public final int endIndex;
    public int index = 0;

    /**
     * The constructor does not compare endIndex with the text's length; any read past the text
     * goes straight to charAt.
     */
    public CharSequenceIterator(int i, CharSequence charSequence) {
        this.text = charSequence;
        this.endIndex = i;
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone shares the text but moves its own index independently.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            throw new InternalError();
        }
    }

    @Override // java.text.CharacterIterator
    public final char current() {
        int i = this.index;
        // endIndex is the single past-the-end position, and it reads as DONE.
        return i == this.endIndex ? CharacterIterator.DONE : this.text.charAt(i);
    }

    @Override // java.text.CharacterIterator
    public final char first() {
        this.index = 0;
        return current();
    }

    @Override // java.text.CharacterIterator
    public final int getBeginIndex() {
        return 0;
    }

    @Override // java.text.CharacterIterator
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override // java.text.CharacterIterator
    public final int getIndex() {
        return this.index;
    }

    @Override // java.text.CharacterIterator
    public final char last() {
        int i = this.endIndex;
        // For empty text the index stays 0 and DONE is returned, matching the CharacterIterator
        // rule for an empty range.
        if (i == 0) {
            this.index = i;
            return CharacterIterator.DONE;
        }
        int i2 = i - 1;
        this.index = i2;
        return this.text.charAt(i2);
    }

    @Override // java.text.CharacterIterator
    public final char next() {
        // With endIndex 3 and index 2, next moves to 3, finds 3 not below 3, pins the index at 3
        // and returns DONE; later calls stay at 3.
        int i = this.index + 1;
        this.index = i;
        int i2 = this.endIndex;
        if (i < i2) {
            return this.text.charAt(i);
        }
        this.index = i2;
        return CharacterIterator.DONE;
    }

    @Override // java.text.CharacterIterator
    public final char previous() {
        int i = this.index;
        // At index 0, previous returns DONE and leaves the index unchanged.
        if (i <= 0) {
            return CharacterIterator.DONE;
        }
        int i2 = i - 1;
        this.index = i2;
        return this.text.charAt(i2);
    }

    @Override // java.text.CharacterIterator
    public final char setIndex(int i) {
        int i2 = this.endIndex;
        // endIndex itself is allowed and gives DONE from current; -1 or endIndex plus one throws.
        if (i <= i2 && i >= 0) {
            this.index = i;
            return current();
        }
        throw new IllegalArgumentException("invalid position");
    }
}
