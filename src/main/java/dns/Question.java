package dns;

public final class Question {

    public final String name;

    public Question(String name) {
        this.name = name;
    }
}
