/* stand-in for the page translator element script */
