/*
 * Mutable holder for one rank's short name, its salary and the next higher rank's salary, starting
 * as an empty name and zero salaries until the setters run.
 */
package ph.gov.tortador.itms.iretirebenefits.model;

public class Rank {

    private String rank;
    private int salary;
    private int nextRankSalary;

    public Rank() {
        rank = "";
        salary = 0;
        nextRankSalary = 0;
    }

    public String getRank() {
        return rank;
    }

    public int getSalary() {
        return salary;
    }

    public int getNextRankSalary() {
        return nextRankSalary;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public void setNextRankSalary(int nextRankSalary) {
        this.nextRankSalary = nextRankSalary;
    }

}
