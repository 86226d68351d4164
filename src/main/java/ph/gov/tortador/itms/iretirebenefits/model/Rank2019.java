/*
 * Same shape as Rank: a mutable record of a rank name, its salary and the next rank's salary,
 * sixteen of which Datas2019.initializeRank stores in its static rankList.
 */
package ph.gov.tortador.itms.iretirebenefits.model;

public class Rank2019 {

    private String rank;
    private int salary;
    private int nextRankSalary;

    public Rank2019() {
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
