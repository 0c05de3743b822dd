package main;

/** The equipment bonus of the local player (BS value/percent, BC bonus/bonusPercent). */
public class Bonus {
    public int value, percent, bonus, bonusPercent;
}
