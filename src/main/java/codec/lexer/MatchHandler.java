/*
 * A lexer handler that also decides whether it matches at a source position.
 */
package codec.lexer;

public abstract interface MatchHandler<T>
		extends Lexer.Handler<T>
{
	public abstract boolean matches(SourceRef source, int from,
			String state);
}
