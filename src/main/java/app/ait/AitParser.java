/*
 * Decodes a byte buffer into a MetadataGroup, and the kind given to the constructor picks the
 * format for every later call. Kind 0 walks a length-prefixed section bit by bit and gathers one
 * entry for each application that has both a URL base and a URL path. It returns null when the
 * table id differs or no complete entry is found. Any other kind reads one message record: two
 * strings, two longs and a trailing payload.
 */
package app.ait;

import app.bits.BitReader;

import app.metadata.MetadataEntry;
import app.metadata.MetadataGroup;

import app.bytes.DataReader;

import app.decoding.BufferDecoder;
import app.decoding.DecoderInput;

import app.message.MessageEntry;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class AitParser extends BufferDecoder {

    public final int kind;

    public AitParser(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final MetadataGroup decode(DecoderInput header, ByteBuffer data) {
        switch (kind) {
            case 0:
                // Only sections with table id 116 are parsed
                MetadataGroup result = null;
                if (data.get() != 116) {
                    return null;
                }
                byte[] bytes = data.array();
                int limit = data.limit();
                BitReader bitReader = new BitReader(bytes, limit);
                bitReader.skipBits(12);
                int sectionLength = bitReader.readBits(12);
                // sectionEnd is the byte offset just past the bytes counted by sectionLength; e.g.
                // with the reader at byte 3 and a length of 40, sectionEnd is 43 and entries stop
                // before byte 39.
                int sectionEnd = bitReader.getBytePosition() + sectionLength;
                // The last four bytes of the section hold no entries
                int entriesEnd = sectionEnd - 4;
                bitReader.skipBits(44);
                // Reads a 12-bit length and skips that many bytes of section-wide descriptors,
                // which this parser does not use.
                bitReader.skipBytes(bitReader.readBits(12));
                bitReader.skipBits(16);
                ArrayList entries = new ArrayList();
                // Each pass consumes one application record; the loop is bounded by entriesEnd,
                // not by any of the length fields skipped above.
                while (bitReader.getBytePosition() < entriesEnd) {
                    bitReader.skipBits(48);
                    int controlCode = bitReader.readBits(8);
                    bitReader.skipBits(4);
                    int descriptorsEnd = bitReader.readBits(12) + bitReader.getBytePosition();
                    String urlBase = null;
                    String urlPath = null;
                    // Each descriptor is a tag, a length and a body; only tags 2 and 21 are read,
                    // and every other body is passed over by the reposition at the end of the
                    // pass.
                    while (bitReader.getBytePosition() < descriptorsEnd) {
                        int tag = bitReader.readBits(8);
                        int length = bitReader.readBits(8);
                        int descriptorEnd = bitReader.getBytePosition() + length;
                        if (tag != 2) {
                            if (tag == 21) {
                                Charset charset = StandardCharsets.US_ASCII;
                                byte[] pathBytes = new byte[length];
                                bitReader.readBytes(pathBytes, length);
                                urlPath = new String(pathBytes, charset);
                            }
                        } else {
                            int protocolId = bitReader.readBits(16);
                            bitReader.skipBits(8);
                            if (protocolId == 3) {
                                // With protocol 3 the body lists length-prefixed base strings,
                                // each followed by a counted list of length-prefixed extensions
                                // that are skipped; when several bases appear, the last one read
                                // is kept.
                                while (bitReader.getBytePosition() < descriptorEnd) {
                                    int baseLength = bitReader.readBits(8);
                                    Charset charset = StandardCharsets.US_ASCII;
                                    byte[] baseBytes = new byte[baseLength];
                                    bitReader.readBytes(baseBytes, baseLength);
                                    urlBase = new String(baseBytes, charset);
                                    int extensionCount = bitReader.readBits(8);
                                    for (int i = 0; i < extensionCount; i++) {
                                        bitReader.skipBytes(bitReader.readBits(8));
                                    }
                                }
                            }
                        }
                        // Realigns to the descriptor's declared end, so a body that is read short,
                        // or not read at all, never shifts where the next tag is read.
                        bitReader.setPosition(descriptorEnd * 8);
                    }
                    bitReader.setPosition(descriptorsEnd * 8);
                    // Base and path may come from separate descriptors in either order, and they
                    // are joined with no separator; e.g. base "x/" and path "y" give "x/y".
                    if (urlBase != null && urlPath != null) {
                        String url = urlBase.concat(urlPath);
                        AitEntry aitEntry = new AitEntry(controlCode, url);
                        entries.add(aitEntry);
                    }
                }
                if (!entries.isEmpty()) {
                    result = new MetadataGroup(entries);
                }
                return result;
            default:
                DataReader dataReader = new DataReader(data.array(), data.limit());
                String scheme = dataReader.readString();
                // getClass() throws NullPointerException if readString returned null, so a missing
                // scheme or value stops decoding.
                scheme.getClass();
                String value = dataReader.readString();
                value.getClass();
                long duration = dataReader.readLong();
                long id = dataReader.readLong();
                byte[] array = dataReader.data;
                int start = dataReader.position;
                int end = dataReader.limit;
                // Everything from the reader's current position up to its limit becomes the
                // message payload, copied into a new array.
                byte[] payload = Arrays.copyOfRange(array, start, end);
                MetadataEntry[] entryArray = {new MessageEntry(scheme, value, duration, id, payload)};
                return new MetadataGroup(entryArray);
        }
    }
}
