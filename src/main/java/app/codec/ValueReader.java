/*
 * Contract for reading typed values from a reader by element index. It covers primitive and string
 * reads, object reads that also take an ElementDescriptor and a previous value, and nested reads
 * that return a ValueDecoder, plus size, skip and a schema given as a FeatureListUpdate. The char,
 * short, byte and nested reads take a PositionedDataReader, while the others take a
 * ByteArrayDataReader.
 */
package app.codec;

import app.cursor.PositionedDataReader;

import app.features.FeatureListUpdate;

import app.input.ByteArrayDataReader;

import serialization.internal.ElementDescriptor;

public interface ValueReader {
    int size(ByteArrayDataReader reader);

    char readChar(PositionedDataReader reader, int index);

    double readDouble(ByteArrayDataReader reader, int index);

    float readFloat(ByteArrayDataReader reader, int index);

    long readLong(ByteArrayDataReader reader, int index);

    int readInt(ByteArrayDataReader reader, int index);

    short readShort(PositionedDataReader reader, int index);

    byte readByte(PositionedDataReader reader, int index);

    boolean readBoolean(ByteArrayDataReader reader, int index);

    String readString(ByteArrayDataReader reader, int index);

    Object readObject(ByteArrayDataReader reader, int index, ElementDescriptor descriptor, Object previousValue);

    Object readObjectOrDefault(ByteArrayDataReader reader, int index, ElementDescriptor descriptor, Object previousValue);

    ValueDecoder readNested(PositionedDataReader reader, int index);

    void skip(ByteArrayDataReader reader);

    FeatureListUpdate getSchema();
}
