package dns;

import java.io.IOException;

public interface Resolver {

    Record[] lookup(Question question, ResolverConfig config) throws IOException;
}
