/*
 * A lexer failure for an unexpected byte: it reports code 400 with the byte in hex and logs a
 * warning with more detail.
 */
package codec.lexer;

import java.nio.ByteBuffer;

import codec.buffer.Buffers;

class IllegalCharacterError
		extends Lexer.Failure
{
	private IllegalCharacterError(Lexer.State state, byte c, ByteBuffer buffer)
	{
		super(400, String.format("Illegal character 0x%X", Byte.valueOf(c)),
				null);
		// The log line adds the lexer state and a description of the buffer, which the failure
		// message leaves out.
		Lexer.LOG.warn(String.format("Illegal character 0x%X in state=%s for buffer %s",
				Byte.valueOf(c), state, Buffers.describe(buffer)), new Object[0]);
	}
}
